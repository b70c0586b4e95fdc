/*
 * Groups the per-domain client interfaces of the report service behind one IExamReportingService,
 * so callers get a domain API from it and then invoke that API's methods.
 */
package de.vw.exam.client.reportservice.api.reportservice;

import de.vw.exam.client.reportservice.api.IExamReportingService;

public interface ExamReportService extends IExamReportingService {
	
	ProjectsApi 		projectsApi();
	ReportsApi 			reportsApi();
	TestsApi 			testsApi();
	SubtestsApi 		subtestsApi();
	JobsApi 			jobsApi();
	GroupsApi 			groupsApi();
	MeasurementsApi 	measurementsApi();
	MeasureviewsApi 	measureviewsApi();
	TeachdataApi 		teachdataApi();
	StatisticdataApi 	statisticdataApi();
	MetadataApi 		metadataApi();
	ModelmessagesApi 	modelmessagesApi();
	AttachmentsApi 		attachmentsApi();
	ErrorsApi 			errorsApi();
	
}
