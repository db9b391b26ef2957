package unnamed

/** What a LiteRT model file declares: its input tensors. */
class InferenceOptions(val inputs: ArrayList<NamedTensorSpec>)
