/*
 * Declares an empty interface with no methods for id sources.
 */
package com.deviceid.oaid.core.source;

public interface IdSource {
}
