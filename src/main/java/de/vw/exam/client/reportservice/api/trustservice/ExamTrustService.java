/*
 * Exposes the trust service as a reporting service that hands out its separate signing and hashing
 * APIs.
 */
package de.vw.exam.client.reportservice.api.trustservice;

import de.vw.exam.client.reportservice.api.IExamReportingService;

public interface ExamTrustService extends IExamReportingService {

	// ========================== stuff ========================================================

	SignApi signApi();

	HashApi hashApi();

}
