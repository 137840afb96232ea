package com.s.model;

/** The build details read during a transaction; cleared when the next one starts. */
public class BuildInfo {
}
