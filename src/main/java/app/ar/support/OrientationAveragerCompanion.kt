package app.ar.support

/** OrientationAverager's companion; averageOrientation is a static of OrientationAverager itself. */
class OrientationAveragerCompanion
