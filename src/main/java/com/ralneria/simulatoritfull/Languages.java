/*
 * Lists the supported interface languages, of which lnRu is the only one.
 */
package com.ralneria.simulatoritfull;

enum Languages {
    lnRu;
}
