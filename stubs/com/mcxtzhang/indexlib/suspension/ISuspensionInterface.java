// Stand-in for SuspensionIndexBar's com.mcxtzhang.indexlib.suspension.ISuspensionInterface (a row that may start a lettered group).
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {

    /** Whether this row takes part in the group headers. */
    boolean isShowSuspension();

    /** The group (letter) this row belongs to. */
    String getSuspensionTag();
}
