package de.vw.exam.client.reportservice.api;

/**
 * Signals that the connection to a report service failed.
 */
public class CommunicationException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * @param message
     *            Message of the exception.
     */
    public CommunicationException(String message) {
	super(message);
    }
}
