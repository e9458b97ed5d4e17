/*
 * Creates, loads and registers a module from a file-load result on the host's modules map. The
 * JSON "type" field chooses the class: "aurora" gives an AuroraModule, and any other value,
 * including a missing key, gives a WebModule.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

public class ModuleLoadTask implements Runnable {
    public final ModuleHost owner;
    public final Context context;
    public final FileLoadResult config;

    public ModuleLoadTask(ModuleHost owner, Context context, FileLoadResult config) {
        this.owner = owner;
        this.context = context;
        this.config = config;
    }

    @Override
    public void run() {
        WebModule module;
        // The module gets the application context rather than the context passed in.
        Context applicationContext = this.context.getApplicationContext();
        FileLoadResult config = this.config;
        int counter = WebModule.counter;
        // Each run takes a new id from the module manager.
        int moduleId = Logger.getController().getModuleManager().nextModuleId();
        if (Intrinsics.areEqual(config.json.optString("type"), "aurora")) {
            module = new AuroraModule(applicationContext, moduleId, config);
        } else {
            module = new WebModule(applicationContext, moduleId, config);
        }
        module.load();
        // The entry is stored only after load returns, under the id the module reports. If load
        // throws, nothing is registered.
        this.owner.modules.put(module.getModuleId(), module);
    }
}
