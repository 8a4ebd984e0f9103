/*
 * Turns an AMap bus path into display rows for a transit plan.
 */
package com.tellenix.mobiletravel.repository.bean

import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusStep

/**
 * One row of a transit plan: the walk or the bus ride of an AMap BusStep.
 */
data class SchemeBusStep(val busStep: BusStep, val isWalk: Boolean) {
    companion object {
        /**
         * Each step gives its walk row before its bus row: a 300 m walk plus a line gives two
         * rows, a zero-distance walk gives only the bus row, and null steps give an empty list.
         */
        fun from(path: BusPath): ArrayList<SchemeBusStep> {
            val list = ArrayList<SchemeBusStep>()
            for (step in path.steps ?: emptyList()) {
                if ((step.walk?.distance ?: 0f) > 0f) list.add(SchemeBusStep(step, true))
                if (!step.busLines.isNullOrEmpty()) list.add(SchemeBusStep(step, false))
            }
            return list
        }
    }
}
