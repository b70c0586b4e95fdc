/*
 * This test checks how ReportServiceException builds its message; it needs no bundle, so it runs
 * without the Equinox host.
 */
package de.vw.exam.client.reportservice.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ReportServiceExceptionTest {

    @Test
    void messagesCarryTheTrackingId() {
	ReportServiceException tracked = new ReportServiceException("Upload failed", new IllegalStateException(), "42");
	// With a tracking id, "Upload failed" and "42" become "Upload failed - trackingId 42", and the
	// cause does not appear in the message.
	assertEquals("Upload failed - trackingId 42", tracked.getMessage());
	assertEquals("Upload failed - trackingId 42", tracked.getLocalizedMessage());

	ReportServiceException plain = new ReportServiceException("Upload failed");
	// Without an id, the message stays as given.
	assertEquals("Upload failed", plain.getMessage());
	assertEquals("Upload failed", plain.getLocalizedMessage());
    }
}
