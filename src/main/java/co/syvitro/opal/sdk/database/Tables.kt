package co.syvitro.opal.sdk.database

/**
 * Marks the classes that work on the tables of the OPAL database (Opal.db).
 */
interface Tables
