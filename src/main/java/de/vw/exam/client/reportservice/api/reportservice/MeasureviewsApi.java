/*
 * Client contract for measure views: one call creates a view from creation data, the other saves
 * an existing MVMeasureviewCTO, both scoped to an import job.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.CommunicationException;
import de.vw.exam.client.reportservice.api.ReportServiceException;
import de.vw.exam.client.utilities.rpc.logging.IClientDomain;
import de.vw.exam.reportservice.common.to.MVMeasureviewCTO;
import de.vw.exam.reportservice.common.to.create.CreateMeasureviewTO;

public interface MeasureviewsApi extends IClientDomain {
	
	MVMeasureviewCTO create(String authToken, Long xmlImportJobId, CreateMeasureviewTO measureviewToCreate) throws ReportServiceException, CommunicationException;
	/**
	 * Takes and returns the same MVMeasureviewCTO type, so a view returned by create can be passed
	 * back here.
	 */
	MVMeasureviewCTO save(String authToken, Long xmlImportJobId, MVMeasureviewCTO toSave) throws ReportServiceException, CommunicationException;
	
}
