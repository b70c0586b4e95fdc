/*
 * Client contract for creating one measurement within an XML import job, extending IClientDomain.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.MeasurementTO;
import de.vw.exam.reportservice.common.to.create.CreateMeasurementTO;

public interface MeasurementsApi extends IClientDomain{
	
	/**
	 * Sends a CreateMeasurementTO and returns the resulting MeasurementTO; both checked exceptions
	 * must be handled by the caller.
	 */
	MeasurementTO create(String authToken, Long xmlImportJobId, CreateMeasurementTO measurement) throws ReportServiceException, CommunicationException;

}
