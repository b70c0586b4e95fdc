package de.vw.exam.reportservice.common.to.create;

/**
 * Stand-in for the report service's transfer object CreateTeachdataTO, which this project does not hold.
 */
public class CreateTeachdataTO {
}
