// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered extension modules, in registration order; RongIM.init puts a
 * DefaultExtensionModule first. Conversation screens opened later use the modules registered then.
 */
public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private final List<IExtensionModule> modules = new CopyOnWriteArrayList<>();
    private String appKey;
    private boolean initialised;

    private RongExtensionManager() {
    }

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** Registered once; after RongIM.init the module's onInit runs at once. */
    public void registerExtensionModule(IExtensionModule module) {
        if (module == null || modules.contains(module)) {
            return;
        }
        modules.add(module);
        if (initialised) {
            module.onInit(appKey);
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    /** A copy of the list. */
    public List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    void init(String appKey) {
        if (initialised) {
            return;
        }
        this.appKey = appKey;
        initialised = true;
        modules.add(0, new DefaultExtensionModule());
        for (IExtensionModule module : modules) {
            module.onInit(appKey);
        }
    }

    void connected(String token) {
        for (IExtensionModule module : modules) {
            module.onConnect(token);
        }
    }

    void disconnected() {
        for (IExtensionModule module : modules) {
            module.onDisconnect();
        }
    }

    void received(Message message) {
        for (IExtensionModule module : modules) {
            module.onReceivedMessage(message);
        }
    }
}
