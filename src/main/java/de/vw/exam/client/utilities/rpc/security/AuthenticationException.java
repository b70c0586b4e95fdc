package de.vw.exam.client.utilities.rpc.security;

/**
 * Signals that a service denied access.
 */
public class AuthenticationException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message
     *            Message of the exception.
     */
    public AuthenticationException(String message) {
	super(message);
    }
}
