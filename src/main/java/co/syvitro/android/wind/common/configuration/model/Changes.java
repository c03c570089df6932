package co.syvitro.android.wind.common.configuration.model;

/**
 * The changes node of a dashboard configuration. Nothing reads its content; unknown keys are
 * skipped by the parser.
 */
public class Changes {
}
