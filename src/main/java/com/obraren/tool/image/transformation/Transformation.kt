package com.obraren.tool.image.transformation

/** A shape an image request gives the loaded image. */
abstract class Transformation {
    abstract class Shapes : Transformation() {
        class CircleShape(val borderWidth: Int = 0, val borderColor: Int = 0) : Shapes()
        class RoundedShape(val radius: Int) : Shapes()
    }
}
