/*
 * Client contract for modifying the statistic data of a job, extending IClientDomain.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.StatisticdataTO;

public interface StatisticdataApi extends IClientDomain {
	
	/**
	 * StatisticdataTO values go in as varargs and come back as an array.
	 */
	StatisticdataTO[] modify(String authToken, Long jobId, StatisticdataTO... statisticdata) throws ReportServiceException, CommunicationException;
	
}
