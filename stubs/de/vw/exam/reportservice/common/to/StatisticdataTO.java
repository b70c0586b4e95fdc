package de.vw.exam.reportservice.common.to;

/**
 * Stand-in for the report service's transfer object StatisticdataTO, which this project does not hold.
 */
public class StatisticdataTO {
}
