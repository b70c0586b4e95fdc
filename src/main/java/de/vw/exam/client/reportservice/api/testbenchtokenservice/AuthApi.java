/*
 * Client contract of the testbench token service, extending IClientDomain.
 */
package de.vw.exam.client.reportservice.api.testbenchtokenservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;

public interface AuthApi extends IClientDomain{
	
	/**
	 * Takes a report service token and returns a String token.
	 */
	String getToken(String reportServiceToken) throws ReportServiceException, CommunicationException;
	
}
