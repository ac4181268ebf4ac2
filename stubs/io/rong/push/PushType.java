// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.push;

/**
 * The vendor push channels a notification can come through.
 */
public enum PushType {
    XIAOMI("MI"),
    HUAWEI("HW");

    private final String name;

    PushType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
