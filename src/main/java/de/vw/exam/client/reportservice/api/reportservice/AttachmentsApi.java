/*
 * Client-side contract for adding an attachment to a job; it extends IClientDomain like the other
 * report service domains.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.AttachmentWithFileTO;
import de.vw.exam.reportservice.common.to.create.CreateAttachmentTO;

public interface AttachmentsApi extends IClientDomain {
	
	/**
	 * Returns the created attachment together with its file.
	 */
	AttachmentWithFileTO create(String authToken, Long jobId, CreateAttachmentTO toCreate) throws ReportServiceException, CommunicationException;
	
}
