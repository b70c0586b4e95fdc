package de.vw.exam.reportservice.common.to;

/**
 * Stand-in for the report service's transfer object ProjectTO, which this project does not hold.
 */
public class ProjectTO {
}
