/*
 * This test drives the example application's workbench from the test thread. It launches the
 * application through its OSGi ApplicationDescriptor, polls until the workbench and its preference
 * dialog exist, and touches widgets only inside display.syncCall, on the display thread. The page
 * test reads the fields, enters invalid and then valid values, presses OK, and checks the store
 * and ExampleServer.CHANGES. The image test checks the size of both project images.
 */
package de.vw.exam.client.reportservice.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.vw.exam.client.reportservice.api.example.ExampleServer;
import de.vw.exam.client.reportservice.api.ui.ReportServicePreferencePage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.application.ApplicationDescriptor;

/**
 * The bundle in the running workbench of the example application, which opens the Report Service preferences.
 */
@ExtendWith(EquinoxHost.class)
class WorkbenchTest {

    /** Launches the example application once and waits for its workbench */
    private static Display workbenchDisplay() throws Exception {
	// The application is launched only if no workbench is running, so the second test reuses the
	// workbench the first one started.
	if (!PlatformUI.isWorkbenchRunning()) {
	    BundleContext context = FrameworkUtil.getBundle(WorkbenchTest.class).getBundleContext();
	    context.getService(context.getServiceReferences(ApplicationDescriptor.class,
		    "(service.pid=de.vw.exam.client.reportservice.api.example)").iterator().next()).launch(null);
	}
	// It polls up to 600 times at 100 ms, about a minute, and returns after the loop whether or
	// not the workbench came up.
	for (int wait = 0; wait < 600 && !PlatformUI.isWorkbenchRunning(); wait++) {
	    Thread.sleep(100);
	}
	return PlatformUI.getWorkbench().getDisplay();
    }

    /** Waits for the preference dialog that the example application opens */
    private static PreferenceDialog preferenceDialog(Display display) throws Exception {
	// The shells are read inside syncCall because they belong to the display thread. A JFace
	// window sets itself as its shell's data, which is how the dialog is recognised, and null
	// comes back after about a minute.
	for (int wait = 0; wait < 600; wait++) {
	    PreferenceDialog dialog = display.syncCall(() -> {
		for (Shell shell : display.getShells()) {
		    if (shell.getData() instanceof PreferenceDialog) {
			return (PreferenceDialog) shell.getData();
		    }
		}
		return null;
	    });
	    if (dialog != null) {
		return dialog;
	    }
	    Thread.sleep(100);
	}
	return null;
    }

    /**
     * The search is depth first, parent before children, so the list follows the order in which
     * the page created its fields.
     */
    private static <T extends Control> List<T> controls(Control control, Class<T> type, List<T> found) {
	if (type.isInstance(control)) {
	    found.add(type.cast(control));
	}
	if (control instanceof Composite) {
	    for (Control child : ((Composite) control).getChildren()) {
		controls(child, type, found);
	    }
	}
	return found;
    }

    /** Types a value into a field of the page; returns whether the page is valid then */
    private static boolean enter(ReportServicePreferencePage page, int field, String value) {
	// The field index counts Text controls in tree order: 0 is the report service URL and 3 is the
	// trust port, as the expected values below show.
	Text text = controls(page.getControl(), Text.class, new ArrayList<>()).get(field);
	text.setText(value);
	// Setting the text sends no key event, so the KeyUp a keystroke would send lets a field that
	// validates on keystrokes recheck the text before isValid is read.
	text.notifyListeners(SWT.KeyUp, new Event());
	return page.isValid();
    }

    @Test
    void pageShowsTheDefaultsAndStoresValidValues() throws Exception {
	Display display = workbenchDisplay();
	PreferenceDialog dialog = preferenceDialog(display);
	ReportServicePreferences preferences = new ReportServicePreferences();
	ExampleServer.CHANGES.clear();
	// All widget work happens in one syncCall, and problems are collected as strings so that a
	// single assertion shows them all.
	List<String> problems = display.syncCall(() -> {
	    List<String> found = new ArrayList<>();
	    ReportServicePreferencePage page = (ReportServicePreferencePage) dialog.getSelectedPage();
	    List<String> values = controls(page.getControl(), Text.class, new ArrayList<>()).stream().map(Text::getText).toList();
	    // The expected order is three empty URLs, port 3926, the stored local path, and timeout
	    // 60000.
	    if (!values.equals(List.of("", "", "", "3926", preferences.getLocalStoragePath(), "60000"))) {
		found.add("fields " + values);
	    }
	    // The help id is the bundle's symbolic name plus the page's simple name, so the .ui
	    // package of the page does not appear in it.
	    if (!"de.vw.exam.client.reportservice.api.ReportServicePreferencePage".equals(page.getControl().getData("org.eclipse.ui.help"))) {
		found.add("help " + page.getControl().getData("org.eclipse.ui.help"));
	    }
	    // A URL containing a space must make the page invalid and a well-formed one valid again;
	    // either failure is recorded.
	    if (enter(page, 0, "reports example") || !enter(page, 0, "https://reports.example/api")) {
		found.add("report service URL");
	    }
	    // The page is expected to reject port 80 and accept 4443.
	    if (enter(page, 3, "80") || !enter(page, 3, "4443")) {
		found.add("trust port");
	    }
	    for (Button button : controls(dialog.getShell(), Button.class, new ArrayList<>())) {
		// JFace stores each button's id as its data, which is how OK is found; the Selection event
		// runs the OK handling that stores the values.
		if (Integer.valueOf(IDialogConstants.OK_ID).equals(button.getData())) {
		    button.notifyListeners(SWT.Selection, new Event());
		}
	    }
	    return found;
	});
	assertEquals(List.of(), problems);
	// After the dialog's OK, the store holds the values entered above.
	assertEquals("https://reports.example/api", preferences.getReportServiceUrl());
	assertEquals(4443, preferences.getTrustServicePort());
	assertTrue(ExampleServer.CHANGES.contains(ReportServicePreferences.P_REPORT_SERVICE_URL + "=https://reports.example/api"),
		ExampleServer.CHANGES.toString());
    }

    @Test
    void projectImagesAre16By16() throws Exception {
	List<Rectangle> bounds = workbenchDisplay().syncCall(() -> {
	    List<Rectangle> found = new ArrayList<>();
	    for (ImageDescriptor descriptor : List.of(ReportServiceImageConstants.RS_PROJECT, ReportServiceImageConstants.RS_PROJECT_LOCKED)) {
		// createImage(false) returns null instead of a default image when the file cannot be
		// loaded.
		Image image = descriptor.createImage(false);
		found.add(image.getBounds());
		// Each created image holds a native resource, so it is disposed once its bounds are read.
		image.dispose();
	    }
	    return found;
	});
	assertEquals(List.of(new Rectangle(0, 0, 16, 16), new Rectangle(0, 0, 16, 16)), bounds);
    }
}
