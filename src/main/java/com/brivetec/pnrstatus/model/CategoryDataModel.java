/*
 * Declares nothing, so an instance of it carries no data at all.
 */
package com.brivetec.pnrstatus.model;

public class CategoryDataModel {
}
