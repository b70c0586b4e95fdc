package de.vw.exam.client.reportservice.api;

/**
 * Signals that an invocation of a report service method failed.<br>
 * In addition to the normal java exception clients, it may be useful to have a tracking id. 
 */
public class ReportServiceException extends Exception {

	private static final long serialVersionUID = -5472015814972413629L;
	/**
	 * Null when no tracking id was supplied. The message accessors then return the plain message.
	 */
	protected final String trackingId;

	/**
	 * @param message
	 *            Message of the exception.
	 */
	public ReportServiceException(String message) {
		super(message);
		trackingId = null;
	}

	/**
	 * @param message
	 *            Message of the exception.
	 * @param throwable
	 *            Object that holds detailed information about exception.
	 */
	public ReportServiceException(String message, Throwable throwable) {
		super(message, throwable);
		trackingId = null;
	}

	/**
	 * @param message
	 *            Message of the exception
	 * @param trackingId
	 *            Tracking id of the failed invocation.
	 */
	public ReportServiceException(String message, String trackingId) {
		super(message);
		this.trackingId = trackingId;
	}

	/**
	 * @param message
	 *            Message of the exception.
	 * @param throwable
	 *            Object that holds detailed information about exception
	 * @param trackingId
	 *            Tracking id of the failed invocation.
	 */
	public ReportServiceException(String message, Throwable throwable, String trackingId) {
		super(message, throwable);
		this.trackingId = trackingId;
	}

	/**
	 * @return tracking id as string
	 */
	public String getTrackingId() {
		return trackingId;
	}
	
	@Override
	public String getMessage() {
		// Appends the id, e.g. "Upload failed" with id "42" becomes "Upload failed - trackingId
		// 42". A null message with an id gives "null - trackingId 42".
		String errorMessage = super.getMessage();
		
		if (trackingId != null) {
			errorMessage += " - trackingId " +trackingId;
		}
		return errorMessage;
	}

	@Override
	public String getLocalizedMessage() {
		// Mirrors getMessage so that logs using either accessor show the tracking id.
		return getMessage();
	}
}
