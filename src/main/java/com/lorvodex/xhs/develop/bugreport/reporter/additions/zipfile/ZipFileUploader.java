/*
 * Declares an empty class with no fields or methods.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.zipfile;

public class ZipFileUploader {
}
