package de.vw.exam.client.reportservice.api.internal;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the report service api bundle. Its preference store holds the report service preferences.
 */
public class Activator extends AbstractUIPlugin {

    private static Activator plugin;

    @Override
    public void start(BundleContext context) throws Exception {
	super.start(context);
	plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
	plugin = null;
	super.stop(context);
    }

    /**
     * @return the shared instance, null while the bundle is not active.
     */
    public static Activator getDefault() {
	return plugin;
    }
}
