/*
 * This application is run as eclipse.application by EquinoxHost.main and by WorkbenchTest through
 * its descriptor. It creates the service set first, so a failing getOrCreate ends start before any
 * display exists. It then runs the workbench until it closes, and postStartup opens the preference
 * dialog without blocking, so the event loop keeps running and a test can find the dialog among
 * the shells.
 */
package de.vw.exam.client.reportservice.api.example;

import de.vw.exam.client.reportservice.api.ExamReportServiceRepo;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * The example application, the host's part of the start: prints the service set, runs the workbench with one
 * empty perspective and opens Preferences on the Report Service page.
 */
public class ExampleApplication implements IApplication {

    public static final String PAGE = "de.vw.exam.client.reportservice.api.ui.ReportServicePreferencePage";

    @Override
    public Object start(IApplicationContext context) throws Exception {
	System.out.println("Service set: " + ExamReportServiceRepo.getInstance().getOrCreate());
	PlatformUI.createAndRunWorkbench(PlatformUI.createDisplay(), new WorkbenchAdvisor() {

	    @Override
	    public String getInitialWindowPerspectiveId() {
		return "de.vw.exam.client.reportservice.api.example.perspective";
	    }

	    @Override
	    public void postStartup() {
		// The dialog has no parent shell and opens with PAGE selected.
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(null, PAGE, null, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
	    }
	});
	// EXIT_OK is returned only after the workbench has closed; the return code of
	// createAndRunWorkbench is dropped.
	return EXIT_OK;
    }

    @Override
    public void stop() {
    }

    /**
     * The factory lays out nothing, so the window opens with an empty perspective.
     */
    public static class Perspective implements IPerspectiveFactory {

	@Override
	public void createInitialLayout(IPageLayout layout) {
	}
    }
}
