package com.uzmap.pkg.uzcore.uzmodule;

/** Stand-in for the APICloud engine's app description (no registry serves the engine), handed to each ApplicationDelegate. */
public class AppInfo {
}
