package com.s.model;

/** Two bytes of a transaction's state, reused and zeroed between transactions. */
public class BytePair {
	public byte first;
	public byte second;
}
