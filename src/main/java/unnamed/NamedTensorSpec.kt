package unnamed

/** One named input or output tensor of a model, with its shape. */
class NamedTensorSpec(val name: String, val shape: IntArray)
