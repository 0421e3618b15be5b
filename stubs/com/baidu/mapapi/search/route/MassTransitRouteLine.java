// Stand-in for the Baidu search SDK: one transit route, as segments each holding its alternative
// steps (read from the backend's JSON).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.BusInfo;

import java.util.List;

public class MassTransitRouteLine {
    private List<List<TransitStep>> steps;

    public List<List<TransitStep>> getNewSteps() {
        return steps;
    }

    public static class TransitStep {
        private StepVehicleInfoType type;
        private String instructions;
        private int duration;
        private BusInfo bus;

        public StepVehicleInfoType getVehileType() {
            return type;
        }

        public BusInfo getBusInfo() {
            return bus;
        }

        public String getInstructions() {
            return instructions;
        }

        /** In seconds. */
        public int getDuration() {
            return duration;
        }

        public enum StepVehicleInfoType {
            ESTEP_BUS(3), ESTEP_WALK(5);

            private final int value;

            StepVehicleInfoType(int value) {
                this.value = value;
            }

            public int getInt() {
                return value;
            }
        }
    }
}
