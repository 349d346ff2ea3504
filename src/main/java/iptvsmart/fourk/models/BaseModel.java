/*
 * Common base of the stored models that rows show and listeners receive.
 */
package iptvsmart.fourk.models;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
