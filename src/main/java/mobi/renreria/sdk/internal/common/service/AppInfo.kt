/*
 * Holds the package name and version name read for the running app.
 */
package mobi.renreria.sdk.internal.common.service

internal class AppInfo(val name: String, val version: String)
