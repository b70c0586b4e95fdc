/*
 * Builds the connection settings page bound to the plug-in's preference store. The constructor
 * picks the grid layout and the store, and init keeps the workbench. createFieldEditors then adds
 * one editor for each key that ReportServicePrefInit gives a default, except the checksum
 * algorithm. At the end it uses the saved workbench to attach help.
 */
package de.vw.exam.client.reportservice.api.ui;

import de.vw.exam.client.common.ui.controls.URLFieldEditor;
import de.vw.exam.client.reportservice.api.ReportServicePreferences;
import de.vw.exam.client.reportservice.api.internal.Activator;
import de.vw.exam.client.utilities.util.rcp.RCPTools;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents the preference page for the report service client.
 */
public class ReportServicePreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	// ========================== fields =======================================================

	private IWorkbench workbench;

	// ========================== constructors =================================================

	public ReportServicePreferencePage() {

		super(FieldEditorPreferencePage.GRID);

		// This must be set before the editors load, because FieldEditorPreferencePage reads and
		// writes each added editor's value through this store.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());

		setDescription("Connection Settings");
	}

	// ========================== methods ======================================================

	@Override
	public void init(final IWorkbench workbench) {
		this.workbench = workbench;
	}

	@Override
	protected void createFieldEditors() {

		addField(new URLFieldEditor(ReportServicePreferences.P_REPORT_SERVICE_URL, "ReportService URL*:", getFieldEditorParent(),
				true));
		addField(new URLFieldEditor(ReportServicePreferences.P_FILE_SERVICE_URL, "FileService URL*:", getFieldEditorParent(), true));
		addField(new URLFieldEditor(ReportServicePreferences.P_TESTBENCH_TOKEN_SERVICE_URL, "TestbenchTokenService URL:",
				getFieldEditorParent(), true));

		// A width of 5 characters fits the largest allowed port, 65535.
		final IntegerFieldEditor trustPort = new IntegerFieldEditor(ReportServicePreferences.P_TRUST_SERVICE_PORT,
				"TrustService Port:", getFieldEditorParent(), 5);
		// Ports up to 1024 are rejected, so only 1025 through 65535 pass; the default 3926 is
		// valid.
		trustPort.setValidRange(1025, 65535);
		addField(trustPort);

		addField(new DirectoryFieldEditor(ReportServicePreferences.P_LOCAL_STORAGE_PATH, "Local Storage path:",
				getFieldEditorParent()));

		IntegerFieldEditor readTimeout = new IntegerFieldEditor(ReportServicePreferences.P_READ_TIMEOUT, "Read Timeout (ms):",
				getFieldEditorParent());
		// Allows one second to one hour: 1000 ms up to 3600000 ms.
		readTimeout.setValidRange(1000, 3600000);
		addField(readTimeout);

		// Shows one column of radio buttons. Each entry pairs a label with a stored value, so the
		// store holds PKI_AUTH or TBT_AUTH, never the label.
		addField(new RadioGroupFieldEditor(ReportServicePreferences.P_AUTH_TYPE,
				"Authentication method", 1, new String[][] { { "PKI card", ReportServicePreferences.PKI_AUTH },
						{ "Testbench token", ReportServicePreferences.TBT_AUTH } }, getFieldEditorParent(), true));

		// Relies on the workbench saved in init, so init must run before the page builds its
		// editors.
		RCPTools.setExamHelp(workbench, this.getControl(), this);
	}
}
