/*
 * Registers default values for the report service preferences in the plug-in's preference store.
 * Eclipse calls initializeDefaultPreferences through the AbstractPreferenceInitializer contract,
 * and the defaults apply only where no value has been set.
 */
package de.vw.exam.client.reportservice.api.ui;

import de.vw.exam.client.reportservice.api.ReportServicePreferences;
import de.vw.exam.client.reportservice.api.internal.Activator;

import java.io.File;
import java.net.URI;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This class represents the preferences of the report service.
 */
public class ReportServicePrefInit extends AbstractPreferenceInitializer {

	// ========================== methods ======================================================

	public void initializeDefaultPreferences() {

		final IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		store.setDefault(ReportServicePreferences.P_REPORT_SERVICE_URL, "");
		store.setDefault(ReportServicePreferences.P_FILE_SERVICE_URL, "");
		store.setDefault(ReportServicePreferences.P_TESTBENCH_TOKEN_SERVICE_URL, "");
		// Port 3926 lies inside the 1025 to 65535 range that the preference page enforces.
		store.setDefault(ReportServicePreferences.P_TRUST_SERVICE_PORT, 3926);
		// 60000 ms is one minute, within the page's 1000 to 3600000 ms range.
		store.setDefault(ReportServicePreferences.P_READ_TIMEOUT, 60000);
		store.setDefault(ReportServicePreferences.P_CHECKSUM_ALG, "SHA-256");
		store.setDefault(ReportServicePreferences.P_AUTH_TYPE, ReportServicePreferences.PKI_AUTH);

		// Starts empty so the store still gets a default if the location lookup fails.
		String location = "";
		try {
			// Uses the parent of the workspace instance location; any failure in this chain is
			// caught below and leaves location empty.
			final URI userData = Platform.getInstanceLocation().getParentLocation().getURL().toURI();
			final File dir = new File(userData);
			// For example, a parent folder /data/ws yields /data/ws/LocalStorage.
			location = dir.getAbsolutePath() + File.separator + "LocalStorage";
		} catch (Throwable e) {
			// NOTE: ignore & set simple default
		}
		store.setDefault(ReportServicePreferences.P_LOCAL_STORAGE_PATH, location);

	}

}
