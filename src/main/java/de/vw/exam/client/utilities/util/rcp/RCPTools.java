package de.vw.exam.client.utilities.util.rcp;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.osgi.framework.FrameworkUtil;

/**
 * Helpers for the parts of a workbench.
 */
public final class RCPTools {

    private RCPTools() {
	//keep me clean
    }

    /**
     * Registers the help context of a page for its control. The context id is the symbolic name of the page's
     * bundle and the simple name of its class, e.g. "de.vw.exam.client.reportservice.api.ReportServicePreferencePage".
     */
    public static void setExamHelp(IWorkbench workbench, Control control, Object page) {
	Class<?> pageClass = page.getClass();
	workbench.getHelpSystem().setHelp(control,
		FrameworkUtil.getBundle(pageClass).getSymbolicName() + "." + pageClass.getSimpleName()); //$NON-NLS-1$
    }
}
