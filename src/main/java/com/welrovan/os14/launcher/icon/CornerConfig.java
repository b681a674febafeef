/*
 * Immutable value object that pairs a corner strength with a corner type, where equality compares
 * both fields.
 */
package com.welrovan.os14.launcher.icon;

import androidx.annotation.Nullable;

import util.RotationUtils;

public final class CornerConfig {

        private final int strength;


        private final int cornerType;

        public final int getCornerType() {
            return this.cornerType;
        }

        @Override
        public final boolean equals(@Nullable Object other) {
            boolean result = true;
            if (this != other) {
                if (other instanceof CornerConfig) {
                    CornerConfig config = (CornerConfig)other;
                    if (config.strength != this.strength || config.cornerType != this.cornerType) {
                        result = false;
                    }

                    return result;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        public final int getStrength() {
            return this.strength;
        }

        @Override
        public final int hashCode() {
            // Equal configs give equal hashes because both inputs are the fields that equals
            // compares. With type 0 the hash is strength * 31, so strength 30 gives 930.
            int hash = this.strength * 31;
            int type = this.cornerType;
            return hash + (type != 0 ? RotationUtils.hash(type) : 0);
        }

        public CornerConfig(int strength, int cornerType) {

            this.strength = strength;
            this.cornerType =  cornerType;
        }
    }
