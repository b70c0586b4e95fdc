package de.vw.exam.client.reportservice.api;

import de.vw.exam.client.utilities.util.log.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility class creating Message Digest instances to calculate a checksum
 *
 */
public class MessageDigestProvider {
    
    private MessageDigestProvider() {
	//Keep me clean
    }
    
    
    /**
     * Return the message digest instance used to calculate a checksum
     * @return the message digest instance used to calculate a checksum
     */
    public static MessageDigest getDigest() {
	
	// Preferences are read on every call, so a changed algorithm takes effect for the next digest.
	ReportServicePreferences prefs = new ReportServicePreferences();
	String defaultAlgorithm = prefs.getDefaultHashAlgorithm();
	String hashAlgorithm = prefs.getHashAlgorithm();
	MessageDigest digest = null;

	// Falls back to the default preference value only when the configured name is unknown. This
	// method never returns null: a bad default raises IllegalArgumentException.
	try {
	    digest = MessageDigest.getInstance(hashAlgorithm);
	} catch (NoSuchAlgorithmException e) {
	    Log.logger(MessageDigestProvider.class).warn("Unsupported hash algorithm " + hashAlgorithm + ". using default " + defaultAlgorithm+" instead.", e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	    // try default algorithm. The default is provided in default preferences. We must not hardcode
	    // it here otherwise default would have no effect.
	    try {
		digest = MessageDigest.getInstance(defaultAlgorithm);
	    } catch (NoSuchAlgorithmException ex) {
		// this exception is thrown because a default preference was misconfigured. give up,
		// throw an exception
		throw new IllegalArgumentException("Internal error. Default hash algorithm is misconfigured.", ex); //$NON-NLS-1$
	    }
	}
	
	return digest;
    }

}
