/*
 * Adds no fields or methods of its own, so it carries exactly what ChildBase declares.
 */
package com.syraren.mcy.patriarch.business.model.children;

public class ChildDetail extends ChildBase {
}
