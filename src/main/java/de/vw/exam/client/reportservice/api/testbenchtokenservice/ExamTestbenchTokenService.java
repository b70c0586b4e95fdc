/*
 * Exposes the token service's single AuthApi behind the common IExamReportingService interface.
 */
package de.vw.exam.client.reportservice.api.testbenchtokenservice;

import de.vw.exam.client.reportservice.api.IExamReportingService;

public interface ExamTestbenchTokenService extends IExamReportingService {
	
	AuthApi authApi();
	
}
