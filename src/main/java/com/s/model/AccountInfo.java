package com.s.model;

/** The account read during a transaction; cleared when the next one starts. */
public class AccountInfo {
}
