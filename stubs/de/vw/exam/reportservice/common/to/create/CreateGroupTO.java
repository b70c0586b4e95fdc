package de.vw.exam.reportservice.common.to.create;

/**
 * Stand-in for the report service's transfer object CreateGroupTO, which this project does not hold.
 */
public class CreateGroupTO {
}
