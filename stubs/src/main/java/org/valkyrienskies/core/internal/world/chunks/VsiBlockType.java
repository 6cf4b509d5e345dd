// Valkyrien Skies stand-in.
package org.valkyrienskies.core.internal.world.chunks;
public enum VsiBlockType { SOLID }
