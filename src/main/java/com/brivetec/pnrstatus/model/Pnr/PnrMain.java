/*
 * Empty class with no fields or methods, so instances hold nothing.
 */
package com.brivetec.pnrstatus.model.Pnr;

public class PnrMain {
}
