package de.vw.exam.reportservice.common.to;

/**
 * Stand-in for the report service's transfer object TestTO, which this project does not hold.
 */
public class TestTO {
}
