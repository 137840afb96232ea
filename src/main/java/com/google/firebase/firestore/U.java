package com.google.firebase.firestore;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Runtime-retained annotation carrying a single string value. */
@Retention(RetentionPolicy.RUNTIME)
public @interface U {

  /**
   * The annotation's single string, readable by reflection at run time.
   */
  String value();
}
