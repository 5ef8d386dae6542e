/*
 * Gives the mapped models one shared nullable, writable ID for generic handling.
 */
package com.prinetia.finfolio.models

interface Entity {
    var ID: String?;
}
