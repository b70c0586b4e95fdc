/*
 * This test runs inside the host so that a fresh ReportServicePreferences reads the bundle's
 * store, and it checks the defaults that come back.
 */
package de.vw.exam.client.reportservice.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(EquinoxHost.class)
class ReportServicePreferencesTest {

    @Test
    void defaultsOfTheInitializerComeBack() {
	ReportServicePreferences preferences = new ReportServicePreferences();
	// All three service URLs default to the empty string.
	assertEquals("", preferences.getReportServiceUrl());
	assertEquals("", preferences.getFileServiceUrl());
	assertEquals("", preferences.getTestbenchTokenServiceUrl());
	// The numeric defaults are trust port 3926 and read timeout 60000.
	assertEquals(3926, preferences.getTrustServicePort());
	assertEquals(60000, preferences.getReadTimeout());
	assertEquals("SHA-256", preferences.getHashAlgorithm());
	assertEquals(ReportServicePreferences.PKI_AUTH, preferences.getAuthenticationType());
    }
}
