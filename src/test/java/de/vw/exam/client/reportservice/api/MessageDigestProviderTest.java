/*
 * This test checks that the digest falls back to SHA-256 when the checksum preference names an
 * algorithm the platform does not know.
 */
package de.vw.exam.client.reportservice.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.vw.exam.client.reportservice.api.internal.Activator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(EquinoxHost.class)
class MessageDigestProviderTest {

    @Test
    void unknownAlgorithmFallsBackToTheDefault() {
	// Before any change, the default preference gives SHA-256.
	assertEquals("SHA-256", MessageDigestProvider.getDigest().getAlgorithm());

	IPreferenceStore store = Activator.getDefault().getPreferenceStore();
	store.setValue(ReportServicePreferences.P_CHECKSUM_ALG, "NO-SUCH-DIGEST");
	// The stored name is unknown, yet the digest is still SHA-256.
	assertEquals("SHA-256", MessageDigestProvider.getDigest().getAlgorithm());
    }
}
