/*
 * Client contract for modifying the metadata categories of a job, extending IClientDomain.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.MetadataCategoryTO;

public interface MetadataApi extends IClientDomain {
	
	/**
	 * Accepts categories as varargs and returns an array of MetadataCategoryTO.
	 */
	MetadataCategoryTO[] modify(String authToken, Long jobId, MetadataCategoryTO... categories) throws ReportServiceException, CommunicationException;
	
}
